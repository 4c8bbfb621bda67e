/*
 * Empty class with no fields and no methods of its own.
 */
package com.obvatec.common.base;

public class BaseEvent {
}
