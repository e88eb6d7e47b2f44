/*
 * Reads a whole InputStream as text, line by line, with the platform default charset, and closes
 * the stream when done.
 */
package app.profile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamReader {

    public final String readStream(InputStream is) {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder response = new StringBuilder();
        try {
            String line;
            while((line=br.readLine()) != null) {
                // readLine drops each line ending, and one newline is added back per line, so a,
                // CR LF, b reads as a, LF, b, LF; an empty stream gives an empty string.
                response.append(line).append('\n');
            }
        }
        catch (IOException e) {
            // A read error gives null, not the part read before it.
            e.printStackTrace();
            return null;
        }
        finally {
            try {
                is.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response.toString();
    }
}
