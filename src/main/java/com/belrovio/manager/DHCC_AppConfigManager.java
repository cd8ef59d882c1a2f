package com.belrovio.manager;

public class DHCC_AppConfigManager {
}
