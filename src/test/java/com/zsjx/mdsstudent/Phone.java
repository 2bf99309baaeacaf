/*
 * Reads the steps file named by the steps property, or steps/login.txt if it is not set, then
 * launches the app through AppDriver. Each line is replayed as one driver call, chosen by its
 * first word. After the launch and after every step, show saves a numbered PNG under target/phone
 * and prints the step with the driver's description of the screen. The driver is stopped in a
 * finally block, so a failing, malformed or unknown step still shuts it down.
 */
package com.zsjx.mdsstudent;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The start command's driver: starts the stub server and the app, then follows the steps file
 * named by -Dsteps (tap ID, type ID TEXT, item ID POSITION, back, wait MILLIS, gps LAT LON,
 * camera FILE, relaunch, offline, online), printing the screen and saving a picture
 * (target/phone/NN.png) after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    @Test
    public void run() throws Exception {
        // All lines are read before launching, so a missing steps file fails before the app or
        // server starts.
        List<String> steps = Files.readAllLines(new File(System.getProperty("steps", "steps/login.txt")).toPath(), StandardCharsets.UTF_8);
        File pictures = new File("target/phone");
        AppDriver phone = new AppDriver();
        try {
            phone.launch();
            // n numbers the pictures: the launch takes 00, so the first real step saves 01.png.
            // Past 99 the %02d pattern simply widens to 100.png.
            int n = 0;
            show(phone, n++, "launch", pictures);
            for (String line : steps) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped without a picture or a number.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // The limit of 3 keeps the rest of the line as one word, so in "type et_name Li
                // Ming" the text "Li Ming" reaches type whole. A step missing an argument throws
                // ArrayIndexOutOfBoundsException when word[1] or word[2] is read.
                String[] word = line.split("\\s+", 3);
                switch (word[0]) {
                    case "tap":
                        phone.tap(word[1]);
                        break;
                    case "type":
                        // A type line with only an ID passes the empty string as the text.
                        phone.type(word[1], word.length > 2 ? word[2] : "");
                        break;
                    case "item":
                        phone.item(word[1], Integer.parseInt(word[2]));
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "relaunch":
                        phone.relaunch();
                        break;
                    case "offline":
                        phone.offline();
                        break;
                    case "online":
                        phone.online();
                        break;
                    case "wait":
                        phone.waitFor(Long.parseLong(word[1]));
                        break;
                    case "gps":
                        phone.gps(Double.parseDouble(word[1]), Double.parseDouble(word[2]));
                        break;
                    case "camera":
                        // The path is made absolute before it goes into the system property, so a
                        // relative FILE resolves against the run's working directory.
                        System.setProperty("camera.picture", new File(word[1]).getAbsolutePath());
                        // the user lets the app use the camera
                        shadowOf(phone.app()).grantPermissions(Manifest.permission.CAMERA);
                        break;
                    default:
                        // Any other first word ends the run and reports the whole trimmed line.
                        throw new IllegalArgumentException("unknown step: " + line);
                }
                show(phone, n++, line, pictures);
            }
        } finally {
            phone.stop();
        }
    }

    /**
     * Saves the screen as NN.png in pictures, then prints a header with the number, step text and
     * picture path, followed by the driver's description.
     */
    private static void show(AppDriver phone, int n, String step, File pictures) throws Exception {
        File picture = new File(pictures, String.format("%02d.png", n));
        phone.picture(picture);
        System.out.println("== " + n + ". " + step + "  (" + picture + ")");
        System.out.println(phone.describe());
    }
}
