package com.belrovio.config;

public class DHCC_CommonConstants {
}
