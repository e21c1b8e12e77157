package com.zenvilix.common.utils.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File helpers.
 */
public class FileUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileUtils.class);

    private FileUtils() {
    }

    /**
     * The UTF-8 content of the file, or null when it cannot be read.
     */
    public static String readFileToString(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("Cannot read {}: {}", path, e.getMessage());
            return null;
        }
    }

    /**
     * Sends the file as an attachment named fileName.
     */
    public static void download(String fileName, String filePath, HttpServletResponse response) throws IOException {
        response.setContentType("application/octet-stream");
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        writeBytes(filePath, response.getOutputStream());
    }

    /**
     * Copies the stream to the file, replacing it, and closes the stream.
     */
    public static void upload(InputStream in, File toFile) throws IOException {
        try (InputStream input = in) {
            Files.copy(input, toFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Deletes a regular file; false when it is no file or cannot be deleted.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Writes the content of the file to the stream.
     */
    public static void writeBytes(String filePath, OutputStream os) throws IOException {
        Files.copy(new File(filePath).toPath(), os);
        os.flush();
    }
}
