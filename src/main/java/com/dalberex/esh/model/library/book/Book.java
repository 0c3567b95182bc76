/*
 * Holds a library book's details as Gson reads them, with the copy counts noOfBooks and
 * availableBooks kept as strings.
 */
package com.dalberex.esh.model.library.book;

public class Book {
    private String name;
    private String isbn;
    private String author;
    private String edition;
    private String publisher;
    private String noOfBooks;
    private String availableBooks;

    public String getName() {
        return name;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getAuthor() {
        return author;
    }

    public String getEdition() {
        return edition;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * Returns the count as text; Integer.parseInt throws on an empty or non-numeric value, so
     * check before doing arithmetic.
     */
    public String getNoOfBooks() {
        return noOfBooks;
    }

    public String getAvailableBooks() {
        return availableBooks;
    }
}
