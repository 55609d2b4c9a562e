#!/usr/bin/env bash
set -e
T=target C=$T/node_modules/@capacitor/android/capacitor/src/main D=$T/dependency
npm i --prefix $T @capacitor/android@4.8.2
mvn -q dependency:copy-dependencies
for a in $D/*.aar; do unzip -qo $a -d ${a%.aar}; unzip -qo ${a%.aar}/classes.jar -d $T/classes; done
for r in $D/*/res $C/res src/main/res; do aapt2 compile --dir $r -o $T/$((i++)).zip; done
awk '/class/{t=$5} / int /{n=$4; if(t=="style")gsub("_",".",n);printf "mere.ram.mersalexpress:%s/%s = 0x%x\n",t,n,$6}' src/main/java/mere/ram/mersalexpress/R.java >$T/ids
aapt2 link -o $T/app.apk -I $D/android-all-*.jar --manifest src/main/AndroidManifest.xml $T/*.zip -A src/main/assets -A $C/assets \
  --stable-ids $T/ids --java $T/gen --custom-package com.getcapacitor.android \
  --extra-packages $(grep -rhaoP 'androidx/[\w/]+(?=/R\$)' $T/classes | sort -u | tr / . | paste -sd:)
javac -d $T/classes -cp "$T/classes:$D/*" $(find $C/java $T/gen -name '*.java')
mvn -B test
