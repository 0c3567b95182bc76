/*
 * Shows a list of books in a RecyclerView, one inflated card per book with labelled text fields
 * and a request button. onCreateViewHolder inflates a row, and ButterKnife fills its views in the
 * holder's constructor. onBindViewHolder copies one book's values into those views. It also wires
 * the button to pass that book and its position to the registered BookRequestListener. The list
 * passed in is kept as given and read on every count and bind.
 */
package com.dalberex.esh.viewimpl.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.esh.model.library.book.Book;
import com.dalberex.gospel.R;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter {

    /**
     * Must be set through setListener before any request button is tapped, because the click
     * handler calls it directly.
     */
    public BookRequestListener listener;
    List<Book> items;

    Activity activity;


    public BookAdapter(List<Book> items,Activity activity) {
        this.items = items;

        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_book_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((ViewHolder) holder, position);


    }

    /**
     * Each text is a label from string resources joined directly to the book's value; for example,
     * the isbn label is followed by the ISBN with no separator added here. The position captured
     * is the one at bind time, and that is what the listener receives.
     */
    public void bindHolder(ViewHolder holder, final int position) {
        final Book book = items.get(position);
        holder.txtTitleBook.setText(activity.getResources().getString(R.string.name) + book.getName());
        holder.txtISBN.setText(activity.getResources().getString(R.string.isbn) + book.getIsbn());
        holder.txtAuthor.setText(activity.getResources().getString(R.string.author) + book.getAuthor());
        holder.txtEdition.setText(activity.getResources().getString(R.string.edition) + book.getEdition());
        holder.txtPublisher.setText(activity.getResources().getString(R.string.publisher) + book.getPublisher());
        holder.txtNoOfBooks.setText(activity.getResources().getString(R.string.no_of_books) + book.getNoOfBooks());
        holder.txtAvailableBooks.setText(activity.getResources().getString(R.string.available_books) + book.getAvailableBooks());

        holder.btnRequestBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBookRequested(book, position);
            }
        });


    }



    /**
     * Any non-null argument already passes the instanceof test by its declared type, so only null
     * reaches the throw branch.
     */
    public void setListener(BookRequestListener listener) {
        if (!(listener instanceof BookRequestListener)) {
            throw new RuntimeException(listener.toString()
                    + " must implement DealListInteractionListner");
        }

        this.listener = listener;
    }


    public interface BookRequestListener {
        public void onBookRequested(Book book, int position);

    }


    /**
     * The view type is ignored, and every row uses the same book layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }


    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, so they are ready before
     * bindHolder runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTitleBook)
        TextView txtTitleBook;

        @BindView(R.id.txtISBN)
        TextView txtISBN;

        @BindView(R.id.txtAuthor)
        TextView txtAuthor;

        @BindView(R.id.txtEdition)
        TextView txtEdition;

        @BindView(R.id.txtPublisher)
        TextView txtPublisher;

        @BindView(R.id.txtNoOfBooks)
        TextView txtNoOfBooks;

        @BindView(R.id.txtAvailableBooks)
        TextView txtAvailableBooks;

        @BindView(R.id.btnRequestBook)
        Button btnRequestBook;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
