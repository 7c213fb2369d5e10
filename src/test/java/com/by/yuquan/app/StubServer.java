/*
 * Lets the screen tests run against a local income API. start launches the Python stub and waits
 * until it accepts connections, data and order write its JSON input, and waitFor lets answers from
 * background threads reach the main looper. TODAY and LAST_MONTH are fixed when the class loads,
 * so every test in a run shares the same dates.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/** Runs stubs/income_api.py, the income API's stand-in, on the port that R.string.income_api_url names. */
final class StubServer {
    static final LocalDate TODAY = LocalDate.now();
    /**
     * The first day of the previous month: on the 15th of any month it is the 1st of the month
     * before, and in January it falls in the previous year.
     */
    static final LocalDate LAST_MONTH = TODAY.withDayOfMonth(1).minusMonths(1);

    /** Starts the stub on a data file, or on its sample data when dataFile is null. */
    static Process start(File dataFile) throws Exception {
        ProcessBuilder builder = dataFile == null
                ? new ProcessBuilder("python3", "stubs/income_api.py")
                : new ProcessBuilder("python3", "stubs/income_api.py", "--data", dataFile.getPath());
        // Output is merged and discarded, so the stub never blocks on a full pipe.
        Process process = builder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline; Thread.sleep(50)) {
            // Polls the port every 50 ms for up to 10 seconds. A connection alone is not enough:
            // if the process has already exited, another server answered.
            try (Socket socket = new Socket("127.0.0.1", 8765)) {
                assertTrue("another server holds port 8765", process.isAlive());
                return process;
            } catch (java.io.IOException notYet) {
                // not listening yet
            }
        }
        throw new AssertionError("the income API stub did not start");
    }

    /** Writes a data file with credit3 "88", the texts "remind text N" and the given orders. */
    static File data(String... orders) throws Exception {
        StringBuilder json = new StringBuilder("{\"credit3\": \"88\"");
        for (int i = 1; i <= 7; i++) {
            json.append(", \"remind").append(i).append("\": \"remind text ").append(i).append('"');
        }
        json.append(", \"orders\": [").append(String.join(", ", orders)).append("]}");
        File file = File.createTempFile("income", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static String order(int platform, LocalDate paid, LocalDate settled, String rebate) {
        // For example, order(2, d, null, "6.00") gives platform 2, paid as d's ISO text, settled
        // as JSON null and the rebate "6.00" as a string.
        return String.format("{\"platform\": %d, \"paid\": \"%s\", \"settled\": %s, \"rebate\": \"%s\"}",
                platform, paid, settled == null ? "null" : "\"" + settled + "\"", rebate);
    }

    /** Runs the main looper until the condition holds, as the answers arrive from background threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline; Thread.sleep(10)) {
            // Idling every 10 ms delivers callbacks posted by background threads, for up to ten
            // seconds.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for the screen");
    }
}
