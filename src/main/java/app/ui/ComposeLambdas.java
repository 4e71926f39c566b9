/*
 * Holds four W.a_2 wrappers, one for each ComposeButtons instance, each built with a fixed int key
 * and false. The static initializer builds them once at class load, so every reader shares the
 * same four objects.
 */
package app.ui;

public abstract class ComposeLambdas {
    public static final W.a_2 cameraButtonLambda;
    public static final W.a_2 videoButtonLambda;
    public static final W.a_2 videoCamButtonLambda;
    public static final W.a_2 filesButtonLambda;

    static {
        ComposeButtons cameraButton = ComposeButtons.cameraButton;
        cameraButtonLambda = new W.a_2(385490479, cameraButton, false);
        ComposeButtons videoButton = ComposeButtons.videoButton;
        videoButtonLambda = new W.a_2(-1868505512, videoButton, false);
        ComposeButtons videoCamButton = ComposeButtons.videoCamButton;
        videoCamButtonLambda = new W.a_2(-815468745, videoCamButton, false);
        ComposeButtons filesButton = ComposeButtons.filesButton;
        filesButtonLambda = new W.a_2(-318002838, filesButton, false);
    }
}
