/*
 * Drives the mala counting screen through Robolectric and checks its counter, its mantra and
 * mala-size menus, its exit paths and its first-visit hints. The @Before method walks the launch
 * path from the splash screen to the main screen and keeps the intent that the mala tile starts.
 * open() builds a fresh FragmentContainerActivity from that intent, so a second open() in one test
 * acts like leaving the screen and coming back. The static helpers feed touches to the counter,
 * read its labels, and work the popup menu and the list dialogs; enter, field, idle and idleFor
 * are inherited from AppTestCase.
 */
package com.syvitro.hanumanchalisa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.syvitro.hanumanchalisa.ui.activity.FragmentContainerActivity;
import com.syvitro.hanumanchalisa.ui.activity.MainActivity;
import com.syvitro.hanumanchalisa.ui.activity.SplashActivity;
import com.syvitro.hanumanchalisa.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MalaTest extends AppTestCase {
    /**
     * The intent MainActivity starts for the mala tile; open() reuses it, so every screen built in
     * a test gets the same extras.
     */
    private Intent malaIntent;

    @Before
    public void launchAndOpenMala() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Under Robolectric the click only records the started intent; no activity exists until
        // open() builds one from it.
        main.findViewById(R.id.relMala).performClick();
        idle();
        malaIntent = shadowOf(main).getNextStartedActivity();
    }

    private ActivityController<FragmentContainerActivity> open() {
        ActivityController<FragmentContainerActivity> controller = Robolectric.buildActivity(FragmentContainerActivity.class, malaIntent).setup();
        idle();
        return controller;
    }

    /**
     * Each press is a DOWN then an UP at (10, 10) dispatched to txtRam, so the view's touch
     * handling sees a whole tap; the presses are sent back to back, with no idling between them.
     */
    private static void press(FragmentContainerActivity activity, int times) {
        View ram = activity.findViewById(R.id.txtRam);
        for (int i = 0; i < times; i++) {
            ram.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            ram.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }

    private static ShadowVibrator vibrator() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * The label holds the round count over the mala size, a line break, then the running total:
     * "1/3", break, "4" after four presses at size 3.
     */
    private static String counts(FragmentContainerActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtTotalNames)).getText().toString();
    }

    private static String chant(FragmentContainerActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtChant)).getText().toString();
    }

    /**
     * Opens the overflow popup and calls its item listener directly with the item at index entry;
     * the tests use 0 for the mantra list, 1 for the mala size and 2 for exit.
     */
    private static void menu(FragmentContainerActivity activity, int entry) {
        activity.findViewById(R.id.imgMenu).performClick();
        idle();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(entry));
        idle();
    }

    /**
     * Clicks list item index item in the newest AlertDialog, which is the one the previous menu()
     * call opened.
     */
    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void pressCountsTurnsTheRingAndHoldsAtTheMalaSize() {
        // The size is set before open(), so the screen starts at 3. Trace: presses 1 to 3 give
        // 1/3, 2/3 and 3/3, with a vibration only on reaching 3; the 4th press starts a new round
        // at 1/3 with a total of 4; five more presses run 2, 3, 1, 2, 3, which gives 3/3 and a
        // total of 9.
        Utility.setMalaSize(3);
        FragmentContainerActivity activity = open().get();
        assertEquals(activity.getString(R.string.label_syvitro), chant(activity));
        assertEquals("0/3\n0", counts(activity));
        press(activity, 1);
        assertEquals("1/3\n1", counts(activity));
        // Each press starts a rotation on the bead ring.
        assertTrue(activity.findViewById(R.id.circular_view).getAnimation() instanceof RotateAnimation);
        press(activity, 1);
        assertFalse(vibrator().isVibrating());
        press(activity, 1);
        assertEquals("3/3\n3", counts(activity));
        assertTrue(vibrator().isVibrating());
        press(activity, 1);
        assertEquals("1/3\n4", counts(activity));
        press(activity, 5);
        assertEquals("3/3\n9", counts(activity));
    }

    @Test
    public void countsAreKeptPerChantWhenLeaving() {
        ActivityController<FragmentContainerActivity> first = open();
        press(first.get(), 5);
        // Destroying and reopening the screen shows the five presses kept for the default chant,
        // at the default size of 108.
        first.pause().stop().destroy();
        assertEquals("5/108\n5", counts(open().get()));
    }

    @Test
    public void changeMantraStoresTheOldCountsAndShowsTheChosenOnes() {
        FragmentContainerActivity activity = open().get();
        press(activity, 4);
        menu(activity, 0);
        String[] chants = activity.getResources().getStringArray(R.array.chant);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // The list holds every chant from R.array.chant plus one trailing new-mantra entry at
        // index chants.length.
        assertEquals(chants.length + 1, list.getListView().getAdapter().getCount());
        assertEquals(activity.getString(R.string.new_mantra), list.getListView().getAdapter().getItem(chants.length));
        pick(1);
        assertEquals(chants[1], chant(activity));
        assertEquals("0/108\n0", counts(activity));
        press(activity, 2);

        // Switching back to chant 0 brings back its 4, and chant 1 brings back its 2, so each
        // chant keeps its own round and total.
        menu(activity, 0);
        pick(0);
        assertEquals("4/108\n4", counts(activity));
        menu(activity, 0);
        pick(1);
        assertEquals("2/108\n2", counts(activity));
    }

    @Test
    public void newMantraIsCheckedMarkedAndMadeCurrent() {
        FragmentContainerActivity activity = open().get();
        press(activity, 3);
        menu(activity, 0);
        // The last list index is the new-mantra entry, which opens the text dialog that enter()
        // fills.
        pick(activity.getResources().getStringArray(R.array.chant).length);

        // Blank input and a single letter each leave the dialog open with a toast. Only "Om" is
        // accepted; it is wrapped in bars, made current and started at zero.
        AlertDialog dialog = enter("  ");
        assertEquals(activity.getString(R.string.msg_enter_mantra), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        enter("O");
        assertEquals("Mantra must be 2 letters or more", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        enter("Om");
        assertFalse(dialog.isShowing());
        assertEquals("|| Om ||", chant(activity));
        assertEquals("0/108\n0", counts(activity));
    }

    @Test
    public void newMantraMarksOnlyTheEndsThatLackBars() {
        FragmentContainerActivity activity = open().get();
        // Bars are added only at an end that lacks them: a mantra with leading bars gains trailing
        // ones, one with trailing bars gains leading ones, and a fully marked one is kept as
        // typed.
        String[] typed = {"|| Jai Ram", "Sita Ram ||", "|| Ram ||"};
        String[] stored = {"|| Jai Ram ||", "|| Sita Ram ||", "|| Ram ||"};
        for (int i = 0; i < typed.length; i++) {
            menu(activity, 0);
            // Count minus one picks the last list entry, the new-mantra item, however many mantras
            // the list holds at that time.
            pick(ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount() - 1);
            enter(typed[i]);
            assertEquals(stored[i], chant(activity));
        }
    }

    @Test
    public void malaSizeFromPresetOrCustomEntryIsKept() {
        ActivityController<FragmentContainerActivity> controller = open();
        FragmentContainerActivity activity = controller.get();
        press(activity, 30);
        menu(activity, 1);
        // Preset 2 sets a size of 27; the round of 30 shows as 27/27, while the total stays 30.
        pick(2);
        assertEquals("27/27\n30", counts(activity));

        menu(activity, 1);
        // Index 7 opens the custom-size entry. An empty value sets an error on the field and keeps
        // the dialog open; "0" is refused with a toast and leaves the size at 27.
        pick(7);
        AlertDialog dialog = enter("");
        assertEquals(activity.getString(R.string.msg_validation_mala_size), field(dialog).getError().toString());
        assertTrue(dialog.isShowing());
        enter("0");
        assertEquals(activity.getString(R.string.msg_enter_validation), ShadowToast.getTextOfLatestToast());
        assertEquals("27/27\n30", counts(activity));

        menu(activity, 1);
        pick(7);
        // 54 raises the size, but the round stays at 27; the new size survives destroying and
        // reopening the screen.
        enter("54");
        assertEquals("27/54\n30", counts(activity));
        controller.pause().stop().destroy();
        assertEquals("27/54\n30", counts(open().get()));
    }

    @Test
    public void exitAndBackCloseTheScreen() {
        FragmentContainerActivity activity = open().get();
        // Menu entry 2 finishes the activity, and so does the back key on a fresh screen.
        menu(activity, 2);
        assertTrue(activity.isFinishing());

        FragmentContainerActivity again = open().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /**
     * Finds the showcase overlay attached to the window's decor view, or returns null when none is
     * attached.
     */
    private static MaterialShowcaseView hint(FragmentContainerActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof MaterialShowcaseView) {
                return (MaterialShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Relies on the overlay's layout: its first child is a container whose second child is the
     * dismiss button.
     */
    private static Button dismiss(MaterialShowcaseView hint) {
        ViewGroup box = (ViewGroup) hint.getChildAt(0);
        return (Button) box.getChildAt(1);
    }

    @Test
    public void hintsShowOneAfterAnotherOnTheFirstVisitOnly() {
        FragmentContainerActivity activity = open().get();
        // Waiting 2600 ms lets the first hint appear. Each of the three hints is removed at once
        // by its button, and 600 ms later the next one is shown; the last button reads GOT IT.
        idleFor(2600);
        String[] buttons = {"NEXT", "NEXT", "GOT IT"};
        for (String button : buttons) {
            MaterialShowcaseView hint = hint(activity);
            assertEquals(button, dismiss(hint).getText().toString());
            dismiss(hint).performClick();
            assertNull(hint(activity));
            idleFor(600);
        }
        assertNull(hint(activity));

        // A second open after the sequence has finished shows no hint even after 3000 ms, so
        // having seen the hints is remembered.
        FragmentContainerActivity later = open().get();
        idleFor(3000);
        assertNull(hint(later));
    }
}
