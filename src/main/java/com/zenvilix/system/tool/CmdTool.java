package com.zenvilix.system.tool;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Runs command lines through /bin/sh -c, so pipes, redirections and ";" work. The exit status is
 * not checked; standard error goes to this program's standard error.
 */
public final class CmdTool {
    private static final Logger LOGGER = LoggerFactory.getLogger(CmdTool.class);

    private CmdTool() {
    }

    /**
     * Runs cmd and returns its standard output, trimmed ("" when there is none).
     */
    public static String execReadShell(String cmd) throws IOException {
        return String.join("\n", execReadToArrayShell(cmd)).trim();
    }

    /**
     * Runs cmd and returns the lines of its standard output.
     */
    public static List<String> execReadToArrayShell(String cmd) throws IOException {
        Process process = start(cmd).redirectOutput(ProcessBuilder.Redirect.PIPE).start();
        List<String> lines;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            lines = reader.lines().collect(Collectors.toList());
        }
        waitFor(process);
        return lines;
    }

    /**
     * Runs cmd and waits for it to end; its output is dropped.
     */
    public static void execShell(String cmd) throws IOException {
        waitFor(start(cmd).redirectOutput(ProcessBuilder.Redirect.DISCARD).start());
    }

    /**
     * Runs cmd and returns the first output line that contains match, or null when no line does or
     * the command cannot be run.
     */
    public static String execReadToLine(String cmd, String match) {
        try {
            return execReadToArrayShell(cmd).stream().filter(line -> line.contains(match)).findFirst().orElse(null);
        } catch (IOException e) {
            LOGGER.error("command failed: {}", cmd, e);
            return null;
        }
    }

    private static ProcessBuilder start(String cmd) {
        return new ProcessBuilder("/bin/sh", "-c", cmd).redirectError(ProcessBuilder.Redirect.INHERIT);
    }

    private static void waitFor(Process process) throws IOException {
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            process.destroy();
            throw new InterruptedIOException("interrupted while waiting for the command");
        }
    }
}
