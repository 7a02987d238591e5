package com.pelmefen.gobbs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelmefen.gobbs.view.MainActivity;
import com.pelmefen.gobbs.view.register.AccountSteps;
import com.pelmefen.gobbs.view.register.LoginActivity;
import com.pelmefen.gobbs.view.register.PersonInfoActivity2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * The start command: {@code mvn -B test -Dtest=StartApp}. Starts the backend replacement, launches the
 * manifest's launcher under Robolectric and walks as a new user would: login with the SMS code the server
 * logged, both registration pages, diploma verification, the recommended schoolmates, then the main screen
 * and its five tabs. Each screen it shows is drawn to target/screens/NN-Screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends AppTest {

    private static final File SCREENS = new File("target/screens");
    private int shots;

    @Test
    public void start() {
        SCREENS.mkdirs();
        File[] old = SCREENS.listFiles((dir, name) -> name.endsWith(".png"));
        if (old != null) for (File f : old) f.delete();
        // two students of the same school and year who registered earlier, for the recommendations
        int year = Calendar.getInstance().get(Calendar.YEAR);
        AccountSteps.schoolmate("13911000091", "林同学", year);
        AccountSteps.schoolmate("13911000092", "周同学", year);

        AccountSteps.shown = activity -> shoot(activity, activity.getClass().getSimpleName());
        LoginActivity login = AccountSteps.loginScreen();
        PersonInfoActivity2 person = (PersonInfoActivity2) AccountSteps.logIn(login, "13911000001");
        MainActivity main = AccountSteps.follow(AccountSteps.verify(AccountSteps.editInfo(
                AccountSteps.personInfo(person, "新同学", "样例大学")), "A1B2C3D4E5F6G7H8"));
        String[] tabs = {"Home", "Find", "Chat", "Impress", "Mine"};
        int[] buttons = {R.id.rbHome, R.id.rbFind, R.id.rbChat, R.id.rbImpress, R.id.rbMine};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(buttons[i]));
            shoot(main, "MainActivity-" + tabs[i]);
        }
        assertTrue(shots >= 14);
    }

    /** Lets the screen's requests and images arrive, then draws its window to a PNG. */
    private void shoot(Activity activity, String name) {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(SCREENS, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("[start] " + png.getPath() + "  " + root.getWidth() + "x" + root.getHeight());
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
