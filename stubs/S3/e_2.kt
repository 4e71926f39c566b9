// Stand-in for emoji2's DefaultEmojiCompatConfig helper under R8's name (S3.e_2), the merged API 19/28 helper picked by kind.
package S3

class e_2(@JvmField val kind: Int)
