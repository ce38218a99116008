import com.codename1.ui.Image;
import com.codename1.ui.util.ImageIO;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the J2ME JpegEncoder class: writes the image as a JPEG through Codename One's
 * {@link ImageIO}, the quality given in percent.
 */
public final class JpegEncoder {

    public JpegEncoder(Image image, int quality, OutputStream out) throws IOException {
        ImageIO.getImageIO().save(image, out, ImageIO.FORMAT_JPEG, quality / 100f);
    }
}
