/*
 * One JUnit method drives an AppDriver in a fixed order: build, launch, run(3000), print the
 * screen, save the PNG, close. NATIVE graphics mode is what gives the saved picture real pixels,
 * and the qualifiers fix the screen at 360 by 780 dp at xxhdpi.
 */
package start;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -q test -Dtest=StartApp): starts the backend stand-in, launches the app
 * from SplashActivity, lets it run, then prints the screen it shows with its texts and draws it to
 * target/start-screen.png. Not a test: its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("Backend stand-in: " + app.backend.hostUrl());
        app.launch();
        app.run(3000);
        System.out.print(app.screen());
        File png = new File("target/start-screen.png");
        app.savePng(png);
        System.out.println("Drawn to " + png.getAbsolutePath());
        app.close();
    }
}
