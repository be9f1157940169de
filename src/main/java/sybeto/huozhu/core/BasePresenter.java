package sybeto.huozhu.core;

/** What a page's initPresenter returns; the login pages have none. */
public interface BasePresenter {
}
