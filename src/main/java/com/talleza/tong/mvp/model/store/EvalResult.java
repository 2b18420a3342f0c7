package com.talleza.tong.mvp.model.store;

/**
 * Reply of create_comment. Only its arrival is used; the app reads none of its fields.
 */
public class EvalResult {
}
