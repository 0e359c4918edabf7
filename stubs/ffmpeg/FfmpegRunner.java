// Stand-in for the FFmpeg command runner (EpMedia EpEditor.execCmd shape): runs Debian's ffmpeg program with the
// given arguments (a command string split on spaces, or an argument list; no shell) in the calling thread, reports
// progress from "time=" and calls exactly one of onSuccess / onCancel (failure).
package ffmpeg;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import videoprocess.ProcessCallback;

public class FfmpegRunner {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static void execute(String command, long duration, ProcessCallback callback) {
        execute(command.trim().split(" "), duration, callback);
    }

    public static void execute(String[] command, long duration, ProcessCallback callback) {
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        for (String part : command) {
            if (!part.isEmpty()) args.add(part);
        }
        boolean ok;
        try {
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            process.getOutputStream().close();
            InputStream in = process.getInputStream();
            Scanner scanner = new Scanner(in).useDelimiter("[\r\n]+");
            while (scanner.hasNext()) {
                Matcher m = TIME.matcher(scanner.next());
                if (m.find() && duration > 0) {
                    double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                            + Double.parseDouble(m.group(3))) * 1000;
                    callback.onProgress((float) Math.min(1.0, ms / duration));
                }
            }
            ok = process.waitFor() == 0;
        } catch (Exception e) {
            ok = false;
        }
        if (ok) callback.onSuccess(); else callback.onCancel();
    }
}
