#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the support library's AARs onto the class path, then
# has Debian's aapt make R and the resource apk (with the assets) that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
res_args=()

unpack() { # unpack AAR_FOLDER CLASSES_FOLDER
	for aar in "$1"/*.aar; do
		[ -e "$aar" ] || continue
		out="$target/aar/unpacked/$(basename "$aar" .aar)"
		rm -rf "$out" && mkdir -p "$out" "$2"
		unzip -q -o "$aar" -d "$out"
		for jar in "$out"/classes.jar "$out"/libs/*.jar; do
			[ -e "$jar" ] && unzip -qq -o "$jar" -d "$2"
		done
		if [ -d "$out/res" ]; then
			res_args+=(-S "$out/res")
		fi
	done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
	-M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
	-A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.v7.recyclerview \
	-J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.mivorio.dev660523.app799490
EOF
