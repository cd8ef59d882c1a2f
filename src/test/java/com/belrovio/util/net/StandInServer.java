/*
 * Starts the server from stubs/server once per JVM. It copies that folder into a new temp folder,
 * leaving out any existing error log, and picks a free port. It then launches
 * DHCC_ServerStandIn.java in that folder with the current Java home's launcher, and waits until
 * the port accepts connections. A shutdown hook stops the process and deletes the copy. url() is
 * synchronized, so callers arriving at once start only one process; dir() returns null until url()
 * has run.
 */
package com.belrovio.util.net;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The server stand-in (stubs/server), started once from a copy in a temporary folder and stopped when the tests end. */
public final class StandInServer {
    private static Path dir;
    private static String url;

    private StandInServer() {
    }

    /** The stand-in's address, as the app's host. */
    public static synchronized String url() throws Exception {
        // url is assigned only after the port answers, so a start that throws leaves it null and
        // the next call tries again.
        if (url == null) {
            start();
        }
        return url;
    }

    /** The folder that the stand-in runs in. */
    public static Path dir() {
        return dir;
    }

    private static void start() throws Exception {
        // A relative path, resolved against the working directory, which must contain
        // stubs/server.
        Path source = Paths.get("stubs", "server");
        dir = Files.createTempDirectory("standin");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : files.collect(Collectors.toList())) {
                // relativize turns stubs/server/a/b into a/b under the temp folder. Files.walk
                // lists a folder before its contents, so each folder exists before its files are
                // copied.
                Path copy = dir.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else if (!file.endsWith("dhcc_error_log.txt")) {
                    Files.copy(file, copy);
                }
            }
        }
        int port;
        // Port 0 lets the OS choose a free port; the socket is closed at once so the child process
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Runs the single source file with the java launcher in source-file mode; inheritIO sends
        // the server's output to the test console.
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "DHCC_ServerStandIn.java", "" + port).directory(dir.toFile()).inheritIO().start();
        // The hook keeps this run's folder even if dir were assigned again later.
        Path folder = dir;
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                process.destroy();
                process.waitFor();
                try (Stream<Path> files = Files.walk(folder)) {
                    // Reverse order deletes files and subfolders before the folders holding them,
                    // as a folder must be empty to be deleted.
                    List<Path> all = files.sorted(Comparator.reverseOrder()).collect(Collectors.toList());
                    for (Path file : all) {
                        Files.delete(file);
                    }
                }
            } catch (Exception ignored) {
            }
        }));
        // Polls by opening a TCP connection; start returns only once the server listens, otherwise
        // waitFor's 30-second limit throws.
        NetTestSupport.waitFor(() -> {
            try (Socket ignored = new Socket("localhost", port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        url = "http://localhost:" + port + "/";
    }
}
