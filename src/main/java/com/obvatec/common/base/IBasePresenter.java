/*
 * Empty marker type that bounds the presenter parameter of the base fragments.
 */
package com.obvatec.common.base;

public interface IBasePresenter {
}
