/*
 * Checks the first bytes of source against known image signatures and returns the same array when
 * one matches; otherwise it XORs the first decryLenth bytes with the key bytes, repeated
 * cyclically, into a new array of the same length.
 */
package app.util;

import android.util.Log;

/*
 * Decrypts images by XOR with the given key; PNG, GIF and JPG data is returned unchanged.
 */
public class ImageDecoder {
    public static byte[] pngSignature = {(byte)0x89,0x50,0x4E,0x47,0x0D,0x0A,0x1A,0x0A};
    public static byte[] jpgSignature = {(byte)0xFF,(byte)0xD8,(byte)0xFF};
    public static byte[] gifSignature = {0x47,0x49,0x46};
    public static byte[] decrypt(byte[]source, int decryLenth, String key){
        byte[] decry = null;
        boolean fileHeadIsPng = source.length >7 && pngSignature[1] == source[1]  && pngSignature[2] == source[2]
                && pngSignature[3] == source[3] && pngSignature[4] == source[4] && pngSignature[5] == source[5]
                && pngSignature[6] == source[6] && pngSignature[7] == source[7];
        if (fileHeadIsPng) {
            Log.e("解密--->", "---->png");
            return source;
        }
        boolean fileHeadIsGif = source.length >2 && gifSignature[0] == source[0]  && gifSignature[1] == source[1]  && gifSignature[2] == source[2];
        if (fileHeadIsGif) {
            Log.e("解密--->", "---->gif");
            return source;
        }
        boolean fileHeadIsJpg = source.length >7 && jpgSignature[0] == source[0]  && jpgSignature[1] == source[1]  && jpgSignature[2] == source[2];
        if (fileHeadIsJpg) {
            Log.e("解密--->", "---->jpg");
            return source;
        }
        // Bytes from decryLenth to the end stay zero; decryLenth must not exceed source.length,
        // and the key must yield at least one byte because its length is the modulus.
        decry = new byte[source.length];
        byte [] keyBytes = key.getBytes();
        for (int i=0;i<decryLenth;i++) {
            // Key bytes repeat: with a 3-byte key, index 5 uses keyBytes[2] since 5 % 3 = 2.
            decry[i] = (byte) (source[i] ^ keyBytes[i%keyBytes.length]);
        }
        return decry;
    }
}
