/* Stand-in for Daruma's native DarumaFramework library: empty, so that System.loadLibrary finds it. */
