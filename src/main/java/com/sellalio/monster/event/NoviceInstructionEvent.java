package com.sellalio.monster.event;

/**
 * 新手指引的模拟登陆成功回调
 */
public class NoviceInstructionEvent {

}
