#!/bin/bash
# Runs aapt over the app's res/ plus every unpacked AAR's res/, writes R.java for the app
# package and for every other R package that the code imports (--extra-packages) into
# target/src-filtered, and the binary resource APK (target/app-resources.ap_) that Robolectric loads.
set -euo pipefail
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=target
R_PACKAGES=com.fd.mod.itemdetail:com.fd.mod.trade:com.fd.mod.address:com.fd.mod.refund:com.fd.lib.common:\
com.fd.mod.search:com.fd.mod.login:com.brimeto.ordercomment:com.fd.mod.customservice:com.fd.mod.usersettings:\
com.fd.mod.wallet:unnamed:com.fd.mod.orders:com.fd.mod.media:com.brimeto.hy:com.fd.mod.debugsetting:\
com.chad.library.adapter4:com.fd.mod.camera:com.brimeto.fdui:com.brimeto.android.postnote:com.brimeto.base
res_args=(-S src/main/res)
# the first -S wins a name that several define: ExoPlayer 2's ui comes after media3's, whose PlayerView the code uses
for d in $(ls -d "$T"/aars/*/ | grep -v /exoplayer-) $(ls -d "$T"/aars/*/ | grep /exoplayer-); do
  if [ -d "$d/res" ]; then res_args+=(-S "${d}res"); fi
done
java tools/NormalizeRes.java "$T/aars"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK_RES" \
  -J "$T/src-filtered" --extra-packages "$R_PACKAGES" \
  --output-text-symbols "$T" -F "$T/app-resources.ap_"
# small R for each AAR package, only its own symbols (AAR R.txt), numbers from the app's R.txt
java tools/GenLibR.java "$T/R.txt" "$T/aars" "$T/src-filtered"
# the numbers pinned in values/public.xml must hold
python3 tools/check-pins.py src/main/res/values/public.xml "$T/R.txt"
