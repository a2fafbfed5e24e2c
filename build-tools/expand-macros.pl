#!/usr/bin/perl
# Expands aapt2 <macro> resources (unknown to Debian's aapt2 2.19) in a res/ directory, in place.
# Usage: expand-macros.pl RES_DIR
use strict; use warnings; use File::Find;
my $dir = shift or die "usage: $0 RES_DIR\n";
my (@files, %macro);
find(sub { push @files, $File::Find::name if -f && /\.xml$/ }, $dir);
for my $f (@files) {
  next unless $f =~ m{/values[^/]*/[^/]+\.xml$};
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $macro{$1} = $2; }
}
exit 0 unless %macro;
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
  my $o = $s;
  $s =~ s{^[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\r?\n}{}msg;
  for (1..10) { last unless $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : die "unknown macro $1 in $f\n"}ge; }
  if ($s ne $o) { open my $w, '>', $f or die; print $w $s; close $w; }
}
printf "expanded %d macros in %s\n", scalar(keys %macro), $dir;
