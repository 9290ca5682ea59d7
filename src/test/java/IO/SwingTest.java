/*
 * Drives real Swing dialogs and windows. answer runs an action that opens a JOptionPane while
 * another thread finds the pane, types the reply, presses its first button and returns the pane's
 * message. The watch tests use answer to get past the dialog that IO_int and its sibling types
 * show when created and when set, then read the labels of the frame titled with the watch's name
 * and dispose it.
 */
package IO;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The watch windows on the real display; IO_2Test answers its dialogs through answer too. */
class SwingTest {
    /**
     * Text of the pause dialog a new watch shows, compared with what answer returns.
     */
    static final String PAUSE = "Move back window to a new place \n and press OK to continue.";

    /**
     * Runs the action while another thread waits for its dialog, types into it and presses OK; gives its message.
     * A late "shown" event puts the pane's value back to UNINITIALIZED_VALUE, so the pane is pressed again until the action returns.
     */
    static Object answer(String typed, Executable action) throws Throwable {
        // Set once the action returns, so the watcher stops pressing.
        AtomicBoolean returned = new AtomicBoolean();
        CompletableFuture<Object> shown = CompletableFuture.supplyAsync(() -> {
            JOptionPane pressed = null;
            // Searches for up to 200 rounds of 50 ms; once a pane is found, the count no longer
            // matters and pressing goes on until the action returns.
            for (int tries = 0; !returned.get() && (pressed != null || tries < 200); tries++) {
                // Only a pane still holding UNINITIALIZED_VALUE is taken, so a dialog already
                // answered is not picked up.
                for (Window window : Window.getWindows())
                    if (pressed == null && window.isShowing())
                        for (JOptionPane pane : find(window, JOptionPane.class))
                            if (pane.getValue() == JOptionPane.UNINITIALIZED_VALUE)
                                pressed = pane;
                if (pressed != null)
                    press(pressed, typed);
                // Not IO_2.pause(50): a dialog of IO_2.pause(String) holds its lock while it waits.
                LockSupport.parkNanos(50_000_000);
            }
            // Null when no dialog was found in time.
            return pressed == null ? null : pressed.getMessage();
        });
        try {
            // The action runs on the test thread and stays in its dialog until the watcher
            // presses.
            action.execute();
        } finally {
            returned.set(true);
        }
        // Waits at most ten seconds for the watcher; a timeout throws.
        return shown.get(10, SECONDS);
    }

    /** Types into the pane and presses its OK, only while its value is still UNINITIALIZED_VALUE. */
    static void press(JOptionPane pane, String typed) {
        try {
            // Runs on the event dispatch thread, and checks the value there again so a pane
            // answered in between is not pressed twice.
            SwingUtilities.invokeAndWait(() -> {
                if (pane.getValue() != JOptionPane.UNINITIALIZED_VALUE)
                    return;
                if (typed != null)
                    find(pane, JTextField.class).get(0).setText(typed);
                // The first button found is pressed, which answer treats as OK.
                find(pane, JButton.class).get(0).doClick();
            });
        } catch (Exception e) {
            // Wraps the checked exceptions of invokeAndWait so press can be called from the lambda
            // in answer.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search that collects every component of the type inside the container, nested
     * ones included.
     */
    static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component))
                found.add(type.cast(component));
            if (component instanceof Container)
                found.addAll(find((Container) component, type));
        }
        return found;
    }

    /**
     * Label texts of every showing frame with that title, in component order.
     */
    static List<String> labels(String title) {
        List<String> texts = new ArrayList<>();
        for (Frame frame : Frame.getFrames())
            if (frame.isShowing() && frame.getTitle().equals(title))
                find(frame, JLabel.class).forEach(label -> texts.add(label.getText()));
        return texts;
    }

    /**
     * Disposes every frame with the title, showing or not, so windows do not pile up across tests.
     */
    static void close(String title) {
        for (Frame frame : Frame.getFrames())
            if (frame.getTitle().equals(title))
                frame.dispose();
    }

    @Test
    void watchWindowShowsEachChange() throws Throwable {
        // Arrays let the lambdas set values that the test reads afterwards.
        IO_int[] x = new IO_int[1];
        int[] line = new int[2];
        // Creating a watch shows the pause dialog, and its frame then has one label holding the
        // creating line and the value, joined by " : ".
        assertEquals(PAUSE, answer(null, () -> { x[0] = new IO_int("x", 3); line[0] = new Throwable().getStackTrace()[0].getLineNumber(); }));
        assertEquals(List.of(line[0] + " : 3"), labels("x"));
        // set shows a dialog with the line, the old value, a tab, an arrow and the new value, and
        // adds that text as a second label.
        Object shown = answer(null, () -> { x[0].set(5); line[1] = new Throwable().getStackTrace()[0].getLineNumber(); });
        assertEquals(line[1] + " : 3\t -> 5", shown);
        assertEquals(List.of(line[0] + " : 3", line[1] + " : 3\t -> 5"), labels("x"));
        assertEquals(5, x[0].get());
        assertEquals("5", x[0].toString());
        close("x");
    }

    @Test
    void eachWatchTypeStartsAtItsDefaultAndTakesNewValues() throws Throwable {
        IO_Object[] w = new IO_Object[5];
        int[] line = new int[1];
        answer(null, () -> w[0] = new IO_double("d"));
        answer(null, () -> w[1] = new IO_char("c"));
        answer(null, () -> w[2] = new IO_boolean("b"));
        answer(null, () -> { w[3] = new IO_String("s"); line[0] = new Throwable().getStackTrace()[0].getLineNumber(); });
        answer(null, () -> w[4] = new IO_int("i"));
        // The defaults are 0.0, '_', false, the empty string and 0.
        assertEquals("[0.0, _, false, , 0]", List.of(w).toString());
        // An empty String shows nothing after the colon.
        assertEquals(List.of(line[0] + " : "), labels("s"));
        answer(null, () -> ((IO_double) w[0]).set(1.5));
        answer(null, () -> ((IO_char) w[1]).set('z'));
        answer(null, () -> ((IO_boolean) w[2]).set(true));
        answer(null, () -> ((IO_String) w[3]).set("t"));
        assertEquals(1.5, ((IO_double) w[0]).get());
        assertEquals('z', ((IO_char) w[1]).get());
        assertEquals(true, ((IO_boolean) w[2]).get());
        assertEquals("t", ((IO_String) w[3]).get());
        assertEquals(0, ((IO_int) w[4]).get());
        for (String title : new String[] {"d", "c", "b", "s", "i"})
            close(title);
    }
}
