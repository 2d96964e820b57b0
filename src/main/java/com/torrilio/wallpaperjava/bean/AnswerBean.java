/*
 * An empty type that the paywall contract passes to onAnswer; it holds no fields.
 */
package com.torrilio.wallpaperjava.bean;

public class AnswerBean {
}
