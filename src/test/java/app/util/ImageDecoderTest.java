package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageDecoderTest {

    @Test
    public void xorsTheHeaderWithTheKeyAndPassesImagesThrough() {
        byte[] plain = "chapter one".getBytes();
        byte[] coded = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) coded[i] = (byte) (plain[i] ^ 'a');
        assertArrayEquals(plain, ImageDecoder.decrypt(coded, coded.length, "a"));

        byte[] png = {(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 1};
        assertSame(png, ImageDecoder.decrypt(png, 9, "a"));
        byte[] gif = {0x47, 0x49, 0x46, 0x38};
        assertSame(gif, ImageDecoder.decrypt(gif, 4, "a"));
    }
}
