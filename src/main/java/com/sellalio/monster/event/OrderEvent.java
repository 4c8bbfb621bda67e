/*
 * Has no fields, so only its class tells it apart from other events.
 */
package com.sellalio.monster.event;

public class OrderEvent {

}
