package com.ixvibex.lib2;

public final class R
{
}
