package com.norrerel.cocolife.entity;

/**
 * Paging state of a list: pageNo is the last page loaded (0 before the first).
 */
public class EntityPage {
    private int pageNo;

    public void setPageNo(int pageNo) { this.pageNo = pageNo; }

    /** The page to request next, counted from 1. */
    public int getComputeNextPage() { return pageNo + 1; }
}
