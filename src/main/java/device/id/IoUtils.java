/*
 * Holds a static int constant that DeviceIdStore reads, and a helper that drains a Reader into a
 * String and closes it.
 */
package device.id;

import java.io.File;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;

public final class IoUtils {
    public static final int initMarker;

    static {
        initMarker = 0;
        char separatorChar = File.separatorChar;
        try {
            StringWriter result = new StringWriter(4);
            PrintWriter writer = new PrintWriter(result);
            writer.println();
            result.toString();
        } catch (Exception localException) {
        }
    }


    // Reads the whole reader into a string; null on error
    public static String readAll(Reader reader) {
        StringWriter sw;
        try
        {
            // Copies in 4096-char chunks until read returns -1, so input of any length is read
            // fully; an empty reader yields an empty string, not null.
            sw = new StringWriter();
            char[] buffer = new char[4096];
            int count;
            while (-1 != (count = reader.read(buffer)))
            {
                sw.write(buffer, 0, count);
            }
            return sw.toString();
        }
        catch (Exception localException)
        {
        }
        finally
        {
            // The reader is closed on success and on failure alike, with close errors ignored, so
            // callers do not close it themselves.
            try { reader.close(); } catch (Exception closeException) { }
        }
        return null;
    }
}
