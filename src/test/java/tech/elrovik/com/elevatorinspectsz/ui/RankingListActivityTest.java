/*
 * Starts RankingListActivity from an empty intent and checks the title, the empty list and that
 * back finishes the screen.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * The ranking (job 42). Only the home's "home_title_3" branch starts it, and no tile has that text, so it is started
 * as the system would from the manifest. Its code loads nothing: it shows its title and an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingListActivityTest {
    @Test
    public void theRankingShowsItsTitleAndAnEmptyListAndBackLeaves() {
        // setup() runs create, start and resume, so the views and adapter exist before the checks.
        RankingListActivity screen = Robolectric.buildActivity(RankingListActivity.class, new Intent()).setup().get();
        assertEquals(screen.getString(R.string.home_title_3), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The adapter is set but holds no items.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_ranking_list)).getAdapter().getItemCount());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
