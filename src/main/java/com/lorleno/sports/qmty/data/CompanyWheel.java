package com.lorleno.sports.qmty.data;

import java.io.Serializable;

/** An odds company in the company picker wheel; the wheel shows its name. */
public class CompanyWheel implements Serializable {
    private String bookId;
    private String bookName;

    public String getBookId() {
        return bookId;
    }

    @Override
    public String toString() {
        return bookName == null ? "" : bookName;
    }
}
