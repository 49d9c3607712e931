/*
 * Part of the stand-in for the app's backend (see StubServer): draws the placeholder pictures that
 * the stand-in's data points at and applies the plain per-code transformation that stands in for
 * the photo processing service behind camera/takePhoto, which is not rebuilt.
 */
package stubserver;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.IntUnaryOperator;
import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    /** The border of a template's front picture, in pixels. */
    private static final int FRAME = 90;

    /**
     * A solid square whose colour comes from the name, with a disc in the opposite hue. A template's
     * back ("-back.png") and front ("-front.png") come at the 1080x1440 of a composed picture instead:
     * the back in the square's colour, the front a frame in the disc's round a transparent middle.
     */
    static BufferedImage placeholder(String name) {
        boolean front = name.endsWith("-front.png");
        boolean template = front || name.endsWith("-back.png");
        float hue = (name.replaceAll("-(front|back)\\.png$", "").hashCode() & 0xffff) / 65536f;
        Color square = Color.getHSBColor(hue, 0.5f, 0.9f);
        Color disc = Color.getHSBColor(hue + 0.5f, 0.8f, 0.5f);
        int width = template ? 1080 : 96;
        int height = template ? 1440 : 96;
        BufferedImage image = new BufferedImage(width, height, front ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(front ? disc : square);
        g.fillRect(0, 0, width, height);
        if (front) {
            g.setComposite(AlphaComposite.Clear);
            g.fillRect(FRAME, FRAME, width - 2 * FRAME, height - 2 * FRAME);
        } else if (!template) {
            g.setColor(disc);
            g.fillOval(24, 24, 48, 48);
        }
        g.dispose();
        return image;
    }

    /**
     * Applies one named operation pixel by pixel; the result keeps the size of the source.
     * gray, sepia, invert, posterize, contrast (stretches the levels to the full range), mirror
     * (left to right) and cutout (what has the corner's colour turns transparent).
     */
    static BufferedImage apply(String op, BufferedImage src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int low = 255;
        int high = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                low = Math.min(low, luminance(src.getRGB(x, y)));
                high = Math.max(high, luminance(src.getRGB(x, y)));
            }
        }
        int min = low;
        int span = Math.max(1, high - low);
        IntUnaryOperator level = switch (op) {
            case "invert" -> v -> 255 - v;
            case "posterize" -> v -> (v >> 6) * 85;
            case "contrast" -> v -> Math.max(0, Math.min(255, (v - min) * 255 / span));
            case "gray", "sepia", "mirror", "cutout" -> v -> v;
            default -> throw new IllegalArgumentException("unknown operation " + op);
        };
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src.getRGB("mirror".equals(op) ? w - 1 - x : x, y);
                int a = "cutout".equals(op) && background(src, c) ? 0 : c >>> 24;
                int r = level.applyAsInt((c >> 16) & 0xff);
                int g = level.applyAsInt((c >> 8) & 0xff);
                int b = level.applyAsInt(c & 0xff);
                if ("gray".equals(op)) {
                    r = g = b = luminance(c);
                } else if ("sepia".equals(op)) {
                    int sr = Math.min(255, (int) (0.393 * r + 0.769 * g + 0.189 * b));
                    int sg = Math.min(255, (int) (0.349 * r + 0.686 * g + 0.168 * b));
                    b = Math.min(255, (int) (0.272 * r + 0.534 * g + 0.131 * b));
                    r = sr;
                    g = sg;
                }
                out.setRGB(x, y, (a << 24) | (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }

    /** True when every pixel is background: a picture with no figure. */
    static boolean plain(BufferedImage src) {
        for (int y = 0; y < src.getHeight(); y++) {
            for (int x = 0; x < src.getWidth(); x++) {
                if (!background(src, src.getRGB(x, y))) {
                    return false;
                }
            }
        }
        return true;
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static int luminance(int c) {
        return (299 * ((c >> 16) & 0xff) + 587 * ((c >> 8) & 0xff) + 114 * (c & 0xff)) / 1000;
    }

    /** Whether colour c is the picture's background: close to its corner's colour. */
    private static boolean background(BufferedImage src, int c) {
        return distance(c, src.getRGB(0, 0)) < 48;
    }

    private static int distance(int c, int d) {
        return Math.abs(((c >> 16) & 0xff) - ((d >> 16) & 0xff)) + Math.abs(((c >> 8) & 0xff) - ((d >> 8) & 0xff))
                + Math.abs((c & 0xff) - (d & 0xff));
    }
}
