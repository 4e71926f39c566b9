// Stand-in for an outlined string concatenation of two strings.
package text;

public final class Texts {
    private Texts() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
