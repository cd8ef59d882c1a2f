package com.belrovio.util;

public class DHCC_BaseWebUrlHostUtils {
}
