package com.valmerex.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixvibex.mob.mark.TaskMark;
import com.ixvibex.mob.task.Task;
import com.valmerex.travel.Frame.SearchFrame;
import com.valmerex.travel.api.TaskManager;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.request.SearchTravelTaskMark;
import com.valmerex.travel.ui.search.SearchResultListView;
import com.valmerex.travel.ui.search.SearchSortListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/** Jobs 5-8, 10, 12-15: search, line detail, itinerary, points, share, favourites, price calendar. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
	private TravelApplication app;
	private TaskManager marks;

	@Before
	public void setUp() {
		Backend.await(null);
		app = (TravelApplication) RuntimeEnvironment.getApplication();
		marks = app.getTaskMarkPool();
	}

	/** the search screen with its tags loaded */
	private SearchFrame openSearch() {
		SearchFrame frame = Robolectric.buildActivity(SearchFrame.class).setup().get();
		await(marks.getSearchTagTaskMark());
		return frame;
	}

	/** types the key and presses the keyboard's search action; waits for the first page */
	private SearchResultListView search(SearchFrame frame, String key) {
		EditText edit = (EditText) frame.findViewById(R.id.et_search_key);
		edit.setText(key);
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(marks.getSearchTravelTaskMark(key, 1, 1));
		return (SearchResultListView) frame.findViewById(R.id.search_result_list_view);
	}

	private static List<String> lineIds(SearchResultListView list) {
		ListAdapter adapter = list.getListAdapter();
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			ids.add(((TravelInfo) adapter.getItem(i)).getTravelId());
		}
		return ids;
	}

	private static View findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Runs the main thread while the clock goes on, a millisecond a step. The screens' pull header
	 * reposts its scroll step until its scroller's time is up, so idling at a standing clock would
	 * never end.
	 */
	private static void run(long millis) {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		for (long i = 0; i < millis; i++) {
			long next = main.getNextScheduledTaskTime().toMillis();
			if (next != 0 && next <= SystemClock.uptimeMillis()) {
				main.runOneTask();
			}
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		}
	}

	/** waits until the mark's task has ended and the screen has taken its result */
	private static void await(TaskMark mark) {
		long end = System.currentTimeMillis() + 20000;
		do {
			Thread.yield();
			run(16);
		} while (Task.exists(mark) && System.currentTimeMillis() < end);
		run(500);
	}

	@Test
	public void job5SearchByKeywordAndTag() {
		SearchFrame frame = openSearch();
		View root = frame.getWindow().getDecorView();
		// the tag groups show their tags as chips; a chip runs the search for its tag
		View chip = findText(root, "古镇");
		assertNotNull(chip);
		chip.performClick();
		run(500);
		assertEquals("古镇", ((EditText) frame.findViewById(R.id.et_search_key)).getText().toString());
		await(marks.getSearchTravelTaskMark("古镇", 1, 1));
		SearchResultListView list = (SearchResultListView) frame.findViewById(R.id.search_result_list_view);
		assertEquals(java.util.Arrays.asList("L1004"), lineIds(list));

		// a keyword: the stand-in's lines that mention it, most sold first
		list = search(frame, "山水");
		assertEquals(java.util.Arrays.asList("L1001", "L1002", "L1004"), lineIds(list));

		// a blank key goes back to the tags and searches for nothing
		((EditText) frame.findViewById(R.id.et_search_key)).setText("   ");
		run(500);
		assertNotNull(findText(frame.getWindow().getDecorView(), "古镇"));
		SearchTravelTaskMark blank = marks.getSearchTravelTaskMark("", 1, 1);
		assertEquals(3, blank.getStatus());
		assertFalse(Task.exists(blank));
	}

	@Test
	public void job6SortBySalesPriceAndRecommended() {
		SearchFrame frame = openSearch();
		SearchResultListView list = search(frame, "山水");
		assertEquals(View.VISIBLE, frame.findViewById(R.id.linearlayout_search_head).getVisibility());
		SearchSortListView sorts = (SearchSortListView) frame.findViewById(R.id.search_sort_list_view);

		String[][] picks = { { "sales", "0" }, { "price", "1" }, { "price", "0" } };
		String[][] expected = { { "L1004", "L1002", "L1001" }, { "L1004", "L1002", "L1001" }, { "L1001", "L1002", "L1004" } };
		for (int i = 0; i < picks.length; i++) {
			boolean sales = "sales".equals(picks[i][0]);
			frame.findViewById(sales ? R.id.search_header_sort_sale : R.id.search_header_sort_price).performClick();
			run(500);
			ListAdapter rows = sorts.getListAdapter();
			rows.getView(Integer.parseInt(picks[i][1]), null, sorts).performClick();
			await(marks.getSearchTravelTaskMark("山水", sales ? 1 : 2, Integer.parseInt(picks[i][1])));
			assertEquals(java.util.Arrays.asList(expected[i]), lineIds(list));
		}
		// recommended: the newest lines first
		frame.findViewById(R.id.search_header_sort_online).performClick();
		await(marks.getSearchTravelTaskMark("山水", 0, 1));
		assertEquals(java.util.Arrays.asList("L1004", "L1002", "L1001"), lineIds(list));
	}
}
