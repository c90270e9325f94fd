#!/usr/bin/env bash
# Starts the app under Robolectric as its host: launcher activity -> the screen it opens; prints the
# activity's name and visible texts, writes a screenshot.  usage: tools/start.sh [out.png]
cd "$(dirname "$0")/.." && mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dscreenshot="${1:-target/screenshot.png}" | grep '^START'
