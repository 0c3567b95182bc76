/*
 * Tests BookAdapter and PayFeesAdapter by binding them into the transport screen's RecyclerView
 * and reading their view holders. The book case checks the labelled texts and that the request
 * button reports the book and its position. The fee case checks the pending amount shown, folding,
 * and the rule that fees are checked and unchecked in sequence order. Both record listener calls
 * in told, in the order they come.
 */
package com.dalberex.esh.viewimpl.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalberex.esh.AppTest;
import com.dalberex.esh.model.fees.PayFee;
import com.dalberex.esh.model.library.book.Book;
import com.dalberex.esh.viewimpl.activity.TransportActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdaptersTest extends AppTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh screen and an empty
     * told.
     */
    private final TransportActivity activity = Robolectric.buildActivity(TransportActivity.class).setup().get();
    private final List<Object> told = new ArrayList<>();

    private RecyclerView show(RecyclerView.Adapter adapter) {
        // The transport screen's list serves only as a host, with its layout manager and adapter
        // replaced by the test's own.
        RecyclerView list = activity.findViewById(com.dalberex.gospel.R.id.recyclerTransport);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(0, 0);
        // 2000 px tall so that every row of these small lists is laid out and has a view holder.
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void bookRowsShowLabelledValuesAndRequestReportsTheBook() {
        // The first book has only a name, so row 1 is the one read to check every label.
        List<Book> books = Arrays.asList(new Gson().fromJson("[{\"name\":\"Gitanjali\"},{\"name\":\"Godan\",\"isbn\":\"978-81\","
                + "\"author\":\"Premchand\",\"edition\":\"2\",\"publisher\":\"Rajkamal\",\"noOfBooks\":\"5\",\"availableBooks\":\"3\"}]", Book[].class));
        BookAdapter adapter = new BookAdapter(books, activity);
        adapter.setListener((book, position) -> told.addAll(Arrays.asList(book, position)));
        BookAdapter.ViewHolder row = (BookAdapter.ViewHolder) show(adapter).findViewHolderForAdapterPosition(1);
        assertEquals("Name: Godan", row.txtTitleBook.getText().toString());
        assertEquals("ISBN: 978-81", row.txtISBN.getText().toString());
        assertEquals("Author: Premchand", row.txtAuthor.getText().toString());
        assertEquals("Edition: 2", row.txtEdition.getText().toString());
        assertEquals("Publisher: Rajkamal", row.txtPublisher.getText().toString());
        assertEquals("No. of books: 5", row.txtNoOfBooks.getText().toString());
        assertEquals("Available books: 3", row.txtAvailableBooks.getText().toString());
        row.btnRequestBook.performClick();
        // The listener gets the bound Book and then its adapter position.
        assertEquals(Arrays.asList(books.get(1), 1), told);
    }

    @Test
    public void feeRowsShowPendingAmountAndFollowTheSequence() {
        // Fee 12 has no concession or fine, fee 13 has sequence 3, and fee 14 has neither sequence
        // nor due amount; the cases below rely on these.
        List<PayFee> fees = Arrays.asList(new Gson().fromJson("["
                + "{\"feeId\":\"11\",\"groupName\":\"Tuition\",\"sequence\":\"1\",\"dueAmount\":\"1500\",\"concession\":200,\"fineAmount\":50,\"checked\":false},"
                + "{\"feeId\":\"12\",\"groupName\":\"tuition\",\"sequence\":\"2\",\"dueAmount\":\"1000.5\",\"checked\":false},"
                + "{\"feeId\":\"13\",\"groupName\":\"Tuition\",\"sequence\":\"3\",\"dueAmount\":\"800\",\"concession\":0,\"fineAmount\":0},"
                + "{\"feeId\":\"14\",\"groupName\":\"Tuition\",\"checked\":true}]",
                PayFee[].class));
        PayFeesAdapter adapter = new PayFeesAdapter(fees, activity);
        adapter.setListener((fee, position) -> told.addAll(Arrays.asList(fee, position)));
        RecyclerView list = show(adapter);
        PayFeesAdapter.PayFees first = (PayFeesAdapter.PayFees) list.findViewHolderForAdapterPosition(0);
        PayFeesAdapter.PayFees second = (PayFeesAdapter.PayFees) list.findViewHolderForAdapterPosition(1);
        PayFeesAdapter.PayFees third = (PayFeesAdapter.PayFees) list.findViewHolderForAdapterPosition(2);
        // 1500 due minus 200 concession plus 50 fine gives 1350, shown grouped with two decimals
        // as 1,350.00.
        assertEquals("1,350.00", first.tvdAmount.getText().toString());
        assertEquals("1,350.00", first.tvDueAmount.getText().toString());
        // A fee without concession or fine owes its due amount, not the previous row's figures.
        assertEquals("1,000.50", second.tvdAmount.getText().toString());

        first.itemView.performClick();
        // idleFor runs the folding animation's delayed frames, so isUnfolded reports the finished
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(first.foldingCell.isUnfolded());

        // The third fee has no checked flag, so it binds unchecked.
        assertFalse(third.checkBox.isChecked());
        // Fee 13 (sequence 3) cannot be checked while fee 12 (sequence 2) is unchecked, so the
        // click is undone and the listener is not called.
        third.checkBox.performClick();
        assertFalse(third.checkBox.isChecked());
        assertEquals("Please select previous fees first.", ShadowToast.getTextOfLatestToast());
        assertTrue(told.isEmpty());

        // The fourth fee of the group has no sequence; it counts as 0 and is checked, so it does not block.
        first.checkBox.performClick();
        second.checkBox.performClick();
        assertEquals(Arrays.asList(fees.get(0), 0, fees.get(1), 1), told);
        // The adapter writes the new checked state into the PayFee objects themselves.
        assertTrue(fees.get(0).getChecked() && fees.get(1).getChecked());

        // Fee 12, later in sequence, is still checked, so unchecking fee 11 is refused, the box
        // stays checked and told stays at four entries.
        first.checkBox.performClick();
        assertTrue(first.checkBox.isChecked());
        assertEquals("Please uncheck previous fees first.", ShadowToast.getTextOfLatestToast());
        assertEquals(4, told.size());
    }
}
