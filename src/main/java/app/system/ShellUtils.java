/*
 * Runs shell commands by starting one su or sh process and writing each command to its stdin as a
 * line, followed by exit. It then collects stdout, stderr and the exit code into a ShellResult.
 * Every public runner normalizes its input and delegates to runCommandArrayWithOptions. That
 * method returns exit code -1 when nothing ran or an exception occurred.
 */
package app.system;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class ShellUtils {
    public static final String suCommand = "su";
    public static final String shCommand = "sh";
    /**
     * Ends with a newline so the shell reads it as a full line and terminates. That closes stdout
     * and lets the read loops and waitFor finish.
     */
    public static final String exitCommand = "exit\n";
    public static final String lineBreak = "\n";

    //返回值 ShellResult
    public static class ShellResult {
        /**
         * -1 when no command was given or an exception came before waitFor. Otherwise it is the
         * shell's exit status, which for a bare exit is the status of the last command.
         */
        public int exitCode;
        /**
         * Null unless output was requested. Lines are joined with no separator.
         */
        public String output;
        public String errorOutput;

        public ShellResult(int exitCode) {
            this.exitCode = exitCode;
        }

        public ShellResult(int exitCode, String output, String errorOutput) {
            this.exitCode = exitCode;
            this.output = output;
            this.errorOutput = errorOutput;
        }
    }

    /**
     * 判断当前是否有ROOT 通过执行一个echo root看是否有用来判断
     */
    public static boolean isRootAvailable() {
        // Output is not collected. If su cannot be started, exec throws, the code stays -1, and
        // this returns false.
        return runCommandWithOptions("echo root", true, false).exitCode == 0;
    }

    //单条命令运行，获取输出结果
    public static ShellResult runCommand(String command, boolean isRoot) {
        return runCommandArrayWithOptions(new String[]{command}, isRoot, true);
    }

    //单条命令运行，可选是否获取输出结果
    public static ShellResult runCommandWithOptions(String command, boolean isRoot, boolean needResultMessage) {
        return runCommandArrayWithOptions(new String[]{command}, isRoot, needResultMessage);
    }

    //集合 命令运行，获取输出结果
    public static ShellResult runCommands(List<String> commands, boolean root) {
        // A null list becomes a null array, which yields the -1 result without starting a process.
        return runCommandArrayWithOptions(commands == null ? null : commands.toArray(new String[0]), root, true);
    }

    //集合 命令运行，可选是否获取输出结果
    public static ShellResult runCommandsWithOptions(List<String> commands, boolean root, boolean needResultMessage) {
        return runCommandArrayWithOptions(commands == null ? null : commands.toArray(new String[0]), root, needResultMessage);
    }

    //数组 命令运行，获取输出结果
    public static ShellResult runCommandArray(String[] commands, boolean isRoot) {
        return runCommandArrayWithOptions(commands, isRoot, true);
    }


    public static ShellResult runCommandArrayWithOptions(String[] commands, boolean isRoot,
                                                         boolean needResultMessage) {
        Process process = null;
        //获得输出流
        DataOutputStream dataOutputStream = null;
        //获取命令输出及报错信息
        BufferedReader reader = null;
        BufferedReader errorReader = null;
        String responseMsg = null;
        //存储命令执行结果的StringBuilder
        StringBuilder responseMsgStringBuilder = null;
        //存储命令执行错误信息结果的StringBuilder
        StringBuilder errorResponseMsgStringBuilder = null;
        int responseCode = -1;
        // Empty input returns before any process starts.
        if (commands == null || commands.length == 0) {
            return new ShellResult(responseCode, null, null);
        }

        try {
            // All commands share one shell session, so state such as the working directory carries
            // from one command to the next.
            process = Runtime.getRuntime().exec(isRoot ? suCommand : shCommand);
            dataOutputStream = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                // Null entries are skipped. An array of only nulls still starts a shell that just
                // exits.
                if (command == null) {
                    continue;
                }
                // getBytes uses the platform default charset.
                dataOutputStream.write(command.getBytes());
                dataOutputStream.writeBytes(lineBreak);
                dataOutputStream.flush();
            }
            dataOutputStream.writeBytes(exitCommand);
            dataOutputStream.flush();

            // Both streams are drained before waitFor, stderr on its own thread, so the shell never
            // blocks on a full pipe. The text is kept only when asked for.
            final StringBuilder outputBuilder = new StringBuilder();
            final StringBuilder errorBuilder = new StringBuilder();
            if (needResultMessage) {
                //我们需要结果，那么初始化存储命令执行结果的StringBuilder对象
                responseMsgStringBuilder = outputBuilder;
                errorResponseMsgStringBuilder = errorBuilder;
            }
            //接下来判断流中是否有数据，有的话将流中的数据写入StringBuilder
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            //错误响应的字符流
            final BufferedReader errorLines = errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            Thread errorThread = new Thread(() -> {
                try {
                    String errorResponseMsg;
                    // readLine strips line terminators, so stderr "a\nb" is stored as "ab".
                    while ((errorResponseMsg = errorLines.readLine()) != null) {
                        errorBuilder.append(errorResponseMsg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            errorThread.start();
            // Reads stdout on this thread until EOF, which comes when the shell exits.
            while ((responseMsg = reader.readLine()) != null) {
                outputBuilder.append(responseMsg);
            }
            // Join before waitFor so errorBuilder is complete before it is turned into the result.
            errorThread.join();

            //执行命令最终返回的结果，如果为0即为成功
            responseCode = process.waitFor();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (errorReader != null) {
                    errorReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                // The process is destroyed on every path, including after a normal exit.
                process.destroy();
            }

        }

        // Builders that were not requested stay null, so both text fields are null when
        // needResultMessage is false.
        return new ShellResult(responseCode, responseMsgStringBuilder == null ? null : responseMsgStringBuilder.toString(), errorResponseMsgStringBuilder == null ? null : errorResponseMsgStringBuilder.toString());

    }

    private ShellUtils() {
        // Throwing here stops instantiation even through reflection.
        throw new AssertionError();
    }
}
