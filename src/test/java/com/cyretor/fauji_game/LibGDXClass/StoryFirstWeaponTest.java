package com.cyretor.fauji_game.LibGDXClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The level-5 story gives the first gun; weaponry then shows that gun owned and selected.
 */
@RunWith(RobolectricTestRunner.class)
// a phone-sized screen: on the default 470dp one the weapon grid below the panels gets no height
@Config(qualifiers = "w411dp-h891dp")
public class StoryFirstWeaponTest {

    @Test
    public void theGunGivenByTheStoryShowsOwnedAndSelectedInWeaponry() {
        Context context = RuntimeEnvironment.getApplication();
        // Sound off: Robolectric's MediaPlayer.create gives null for the raw sounds.
        new AppPreferences(context).setSoundOnOff(1);
        Intent intent = new Intent(context, AndroidLauncher.class).putExtra("clicked_level", 5);
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
        // what GameScreen.gameComplete hands on after the level-5 boss crash
        launcher.onGameComplete(9000, 2, 30);
        shadowOf(Looper.getMainLooper()).idle();

        launcher.findViewById(R.id.next_button).performClick();
        // The dialog shows the gun under this name, while weaponry below shows "Gun 1".
        assertEquals("Aga", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.gun_name)).getText().toString());
        // weaponry from the home screen (the dialog's own button resumes the LibGDX game first,
        // whose music exists only once its render loop has run)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.upgrade).performClick();
        // The weaponry fragment's views exist only after the pending transaction has run.
        main.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Gun 1", ((TextView) main.findViewById(R.id.gun_name)).getText().toString());
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The holder is null unless the row was laid out, which needs the screen height set in
        // @Config.
        View firstGun = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, firstGun.findViewById(R.id.weapon_item_lock).getVisibility());
        assertEquals(View.GONE, firstGun.findViewById(R.id.weapon_item_price).getVisibility());
        // getDrawable returns a new instance each time, so the shared constant state is compared.
        assertSame(main.getDrawable(R.drawable.green_selected_box).getConstantState(), firstGun.getBackground().getConstantState());
    }

    @Test
    public void theStoryKeepsItsPartWhenTheActivityIsRecreated() {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).setSoundOnOff(1);
        Intent intent = new Intent(context, AndroidLauncher.class).putExtra("clicked_level", 5);
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
        controller.get().onGameComplete(9000, 2, 30);
        shadowOf(Looper.getMainLooper()).idle();

        // Recreating destroys and rebuilds the activity; the framework fragment manager must
        // restore the story fragment by its tag, at the same part.
        controller.recreate();
        TextView story = controller.get().getFragmentManager().findFragmentByTag("gameStoryFrag").getView().findViewById(R.id.story_text);
        assertEquals("Story, part four.", story.getText().toString());
    }
}
