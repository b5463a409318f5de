package com.dl.shell.scenerydispatcher;

public final class R {
}
