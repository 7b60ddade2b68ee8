/*
 * Stateless marker event; its type alone carries the message.
 */
package com.talrivel.weishiedu.course96k;

public class MoveNextEvent {
}
