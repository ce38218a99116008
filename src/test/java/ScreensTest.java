/*
 * Covers the help screen, the Exit panel with its link, the FadeTask and ComponentGroup layout
 * animation, and ScreenFactory. The fade tests place a single label in a ComponentGroup, then run
 * a FadeTask whose four motion rows set the label's x, y, width and height. They switch off the
 * group's shared layout flag first, so relayout keeps the animated bounds. Each test then checks
 * that the label gets back its laid-out position once the fade ends or is finished.
 */
import static org.junit.Assert.*;

import com.codename1.impl.javase.JavaSEPort;
import com.codename1.ui.*;
import com.codename1.ui.animations.Motion;
import com.codename1.ui.layouts.BorderLayout;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;

/**
 * Help, the promo panel, the layout animation and the implementation factory.
 */
public class ScreensTest {

    private MainScreen main;

    @Before
    public void showMainScreen() throws Exception {
        App.start();
        main = App.after(() -> new MainScreen().show(), MainScreen.class);
    }

    @Test
    public void helpShowsTheHelpTextAndBackTheMainScreen() throws Exception {
        // Child 1 of the main screen's button panel is Help.
        HelpScreen help = App.after(App.press(main, 1, 1), HelpScreen.class);
        Container content = (Container) help.getContentPane().getComponentAt(1);
        // Child 0 of the help screen's middle container holds the text that MainScreen set.
        assertTrue(((TextArea) content.getComponentAt(0)).getText().startsWith("Camera: take a picture."));
        // The back button is child 0 of the help screen's bottom bar.
        App.after(App.press(help, 2, 0), MainScreen.class);
    }

    @Test
    public void exitShowsThePromoPanelWhoseLinkOpensTheFormPage() throws Exception {
        File opened = new File("target/opened-url");
        opened.delete();
        File browser = new File("target/browser.sh");
        // The script writes its first argument, the URL to open, into a file the test can read.
        Files.write(browser.toPath(), ("#!/bin/sh\necho \"$1\" > " + opened.getAbsolutePath() + "\n").getBytes());
        browser.setExecutable(true);
        java.util.prefs.Preferences prefs = java.util.prefs.Preferences.userNodeForPackage(Component.class);
        // Set under Component's package node, where the JavaSE port looks up the external browser,
        // so opening a link runs the script.
        prefs.put("externalBrowserExe", browser.getAbsolutePath());
        try {
            MainPanel panel = App.after(App.press(main, 1, 2), MainPanel.class);
            // Not waited on, so the test keeps polling while the EDT launches the script.
            Display.getInstance().callSerially(App.press(panel, 0, 0));
            // Polls up to 200 times 25 ms, about five seconds, for the script's output.
            for (int i = 0; i < 200 && opened.length() == 0; i++) {
                Thread.sleep(25);
            }
            // The trailing newline comes from the script's echo.
            assertEquals("http://promo.example/form\n", new String(Files.readAllBytes(opened.toPath())));
        } finally {
            // Removed in finally so other runs open links normally.
            prefs.remove("externalBrowserExe");
        }
    }

    /** A linear motion that counts how often it is read. */
    static final class CountedMotion extends Motion {
        int reads;

        /**
         * From and to are equal, so the value never changes; only the read count shows whether the
         * task still samples it.
         */
        CountedMotion(int from, int to) {
            super(from, to, 300);
            // Started at once so the motion runs its 300 ms while the task reads it.
            start();
        }

        public int getValue() {
            reads++;
            return super.getValue();
        }
    }

    private Label label;

    private int left;

    private int width;

    /** Shows a group holding a label and starts a fade of it to x, 30, 20, 10. */
    private FadeTask fade(int duration, Motion x) throws Exception {
        ComponentGroup group = new ComponentGroup(new BorderLayout());
        label = new Label("fade");
        group.addComponent(BorderLayout.CENTER, label);
        Form form = App.after(() -> {
            Form f = new Form(new BorderLayout());
            f.addComponent(BorderLayout.CENTER, group);
            f.show();
        }, Form.class);
        // Bounds from the normal layout, used later to check that layout took back over.
        left = label.getX();
        width = label.getWidth();
        Motion[][] values = {{x}, {new CountedMotion(30, 30)}, {new CountedMotion(20, 20)}, {new CountedMotion(10, 10)}};
        FadeTask task = new FadeTask(group, duration, values);
        // Set before animate and revalidate, or layoutContainer would move the label back at once.
        ComponentGroup.setAnimationDone(false);
        Display.getInstance().callSeriallyAndWait(() -> {
            form.registerAnimated(task);
            task.animate();
            form.revalidate();
        });
        return task;
    }

    @Test
    public void fadeTaskMovesTheComponentsUntilTheDurationThenLetsTheLayoutApply() throws Exception {
        CountedMotion x = new CountedMotion(40, 40);
        FadeTask task = fade(300, x);
        assertEquals(40, label.getX());
        assertEquals(30, label.getY());
        assertEquals(20, label.getWidth());

        // Running the task ends the fade after its duration.
        task.run();
        App.flush();
        int reads = x.reads;
        Thread.sleep(200);
        App.flush();
        // No further reads after 200 ms means the task no longer samples its motions.
        assertEquals(reads, x.reads);
        assertEquals(left, label.getX());
        assertEquals(width, label.getWidth());
    }

    @Test
    public void finishStopsTheFadeAndLetsTheLayoutApply() throws Exception {
        // A minute-long fade, so only finish can end it within the test.
        FadeTask task = fade(60000, new CountedMotion(40, 40));
        Display.getInstance().callSerially(() -> {
            task.paint(Image.createImage(10, 10).getGraphics());
            task.finish();
        });
        App.flush();
        assertEquals(left, label.getX());
        // Running after finish must not throw.
        task.run();
    }

    @Test
    public void screenFactoryMakesANewJavaSEPortEachCall() {
        assertTrue(ScreenFactory.create() instanceof JavaSEPort);
        // Each call must make a new port, not return a shared one.
        assertNotSame(ScreenFactory.create(), ScreenFactory.create());
    }
}
