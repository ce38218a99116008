import static org.junit.Assert.*;

import com.codename1.io.Preferences;
import org.junit.Test;

/**
 * The start, as the Simulator runs it: the privacy policy on the first run, then the main screen.
 */
public class StartTest {

    @Test
    public void firstRunShowsPolicyThenMainScreen() throws Exception {
        App.start();
        // Clearing the stored flag makes this run count as the first.
        Preferences.delete("framecamera");
        LoveFrameCamera app = new LoveFrameCamera();
        PrivacyPolicyScreen policy = App.after(() -> { app.init(null); app.start(); }, PrivacyPolicyScreen.class);
        // The flag is already written when the policy appears, before Ok is pressed.
        assertEquals("privacypolicy", Preferences.get("framecamera", ""));
        App.after(App.press(policy, 2, 0), MainScreen.class);

        // A second app instance finds the flag and skips the policy.
        LoveFrameCamera next = new LoveFrameCamera();
        App.after(() -> { next.init(null); next.start(); }, MainScreen.class);
    }
}
