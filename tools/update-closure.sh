#!/usr/bin/env bash
# Recompute the flat dependency list in pom.xml (between the android-closure markers) from
# tools/android-roots.txt. Needs python3 and mvn (to fetch missing POMs); not part of the build.
# Pins (versions the POMs ask for that Central does not serve, or that aapt2 cannot link): the Kotlin stdlib follows the compiler (kotlin.version in pom.xml); Robolectric's
# nativeruntime-dist-compat stays at 1.0.19 (the one that works on x86 and Arm with 4.18.1).
set -euo pipefail
cd "$(dirname "$0")/.."
kv=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
python3 tools/android-closure.py tools/android-roots.txt --pom pom.xml --pin \
  org.jetbrains.kotlin:kotlin-stdlib:$kv org.jetbrains.kotlin:kotlin-stdlib-jdk7:$kv \
  org.jetbrains.kotlin:kotlin-stdlib-jdk8:$kv org.jetbrains.kotlin:kotlin-stdlib-common:$kv \
  org.robolectric:nativeruntime-dist-compat:1.0.19 \
  androidx.activity:activity:1.2.4 androidx.exifinterface:exifinterface:1.3.2 \
  com.squareup.okhttp3:okhttp:4.9.3 androidx.core:core:1.5.0
