package com.duapps.scene;

public final class R {}
