// Stand-in for the LAME MP3 encoder the app calls in net.sourceforge.lame: not that library (it is not
// served here). It encodes the WAV file to the MP3 file with jump3r, the served pure-Java port of LAME,
// run as LAME's own command line would be: lame --quiet in.wav out.mp3.
package net.sourceforge.lame;

import de.sciss.jump3r.Main;

import java.io.File;
import java.io.IOException;

public class Mp3Encoder {

    private final File wav;
    private final File mp3;

    public Mp3Encoder(File wav, File mp3) {
        this.wav = wav;
        this.mp3 = mp3;
    }

    public void encode() throws IOException {
        int status;
        try {
            status = new Main().run(new String[] {"--quiet", wav.getAbsolutePath(), mp3.getAbsolutePath()});
        } catch (RuntimeException e) {
            // jump3r wraps a file it cannot open or write in a RuntimeException
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
        if (status != 0) {
            throw new IOException("LAME could not encode " + wav + " (status " + status + ")");
        }
    }
}
