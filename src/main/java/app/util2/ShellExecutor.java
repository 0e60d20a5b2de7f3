package app.util2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShellExecutor {
    public static final ShellExecutor getInstance() {
        return ShellExecutor.SingletonHolder.get();
    }

    /**
     * Runs one command in a new sh process and returns its stdout, or null on any exception.
     * Stderr is read and dropped.
     */
    public String exec2(String cmd) {
        BufferedInputStream bufferredInputStream = null;
        BufferedOutputStream bufferredOutputStream = null;
        java.lang.Process process = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            bufferredOutputStream = new BufferedOutputStream(process.getOutputStream());
            bufferredInputStream = new BufferedInputStream(process.getInputStream());
            byte[] head = cmd.getBytes();
            bufferredOutputStream.write(head);
            // The newline submits the command; closing stdin then ends sh after that one command.
            bufferredOutputStream.write('\n');// \n相当于enter键
            bufferredOutputStream.flush();
            bufferredOutputStream.close();
            // Stderr is drained on its own thread and stdout is read before waitFor, so sh never
            // blocks on a full pipe; this still blocks for the full run of the command.
            final InputStream errorStream = process.getErrorStream();
            new Thread(() -> {
                try {
                    byte[] errorBuf = new byte[512];
                    while (errorStream.read(errorBuf) != -1) {
                    }
                } catch (IOException e) {
                }
            }).start();
            String result = readStream(bufferredInputStream);
            process.waitFor();
            return result;
        } catch (Exception e) {
            // 发生异常
        } finally {
            if (bufferredOutputStream != null) {
                try {
                    bufferredOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferredInputStream != null) {
                try {
                    bufferredInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }

    // Reads a system property via reflection; null if it is missing or cannot be read
    public String getSystemProperty(String propName) {
        String line = null;
        try {
            // SystemProperties is reached by reflection because it is hidden API; any failure
            // yields null.
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, propName);
            if (value != null) {
                line = (String) value;
            }
        } catch (Throwable e) {
        }
        return line;
    }

    /**
     * Reading goes on to the end of the stream. Bytes are decoded with the platform default
     * charset.
     */
    private static String readStream(BufferedInputStream fis) {
        if (fis == null) return "";
        int r = 0;
        byte[] buf = new byte[512];
        StringBuilder resultBuilder = new StringBuilder();
        try {
            do {
                r = fis.read(buf);
                if (r > 0) {
                    resultBuilder.append(new String(buf, 0, r));
                }
            } while (r >= 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBuilder.toString();
    }

    public static class SingletonHolder {
        private static final ShellExecutor INSTANCE = new ShellExecutor();

        private SingletonHolder() {
        }

        public static ShellExecutor get() {
            return INSTANCE;
        }
    }

    private ShellExecutor() {
    }
}
