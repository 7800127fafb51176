#!/usr/bin/perl
# Rewrites a copy of one AAR's res/ IN PLACE so that aapt v1 accepts it (see BUILD.md section 5).
# usage: perl build/filter-res.pl <framework-attrs.txt> <aar-res-dir-copy> <aar R.txt>
use strict; use warnings; use File::Path qw(remove_tree);
my ($fwlist, $res, $rtxt) = @ARGV;
die "usage: filter-res.pl <framework-attrs.txt> <res-dir> <R.txt>\n" unless defined $rtxt && -d $res;
sub slurp { open my $f, '<', $_[0] or die "$_[0]: $!"; local $/; my $s = <$f>; $s }
sub spew { open my $f, '>', $_[0] or die "$_[0]: $!"; print $f $_[1]; close $f }
my %fw = map { $_ => 1 } split /\s+/, slurp($fwlist);

# resource folders for API 30+ (framework-res is API 29)
opendir my $dh, $res or die "$res: $!";
my @dirs = grep { !/^\./ && -d "$res/$_" } readdir $dh;
for (grep { /-v(\d+)$/ && $1 >= 30 } @dirs) { remove_tree("$res/$_") }
@dirs = grep { -d "$res/$_" } @dirs;
my @files = map { my $d = $_; opendir my $h, "$res/$d"; map { "$res/$d/$_" } grep { /\.xml$/ } readdir $h } @dirs;
my %text = map { $_ => slurp($_) } @files;
my @values = grep { m{/values[^/]*/[^/]+$} } @files;

# macros: collect, then drop their definitions
my %macro;
for my $f (@values) {
  $macro{$1} = $2 while $text{$f} =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs;
  $text{$f} =~ s/[ \t]*<macro\b[^>]*>.*?<\/macro>[ \t]*\n?//gs;
}
# attrs already given a format (a definition) anywhere in this res dir
my %defined;
for my $f (@values) {
  while ($text{$f} =~ /(<attr\b[^>]*>)/g) { my $t = $1; my ($n) = $t =~ /\bname="([^"]+)"/; $defined{$n} = 1 if $n && ($t =~ /\bformat=/ || $t !~ /\/>$/) }
}
my $anyfmt = 'reference|string|integer|boolean|color|float|dimension|fraction';
sub styleable_attr {
  my ($tag) = @_;
  my ($x) = $tag =~ /\bname="android:([^"]+)"/ or return $tag;
  if ($fw{$x}) { $tag =~ s/\s+format="[^"]*"//; return $tag }
  return qq{<attr name="android_$x"/>} if $defined{"android_$x"}++;
  qq{<attr name="android_$x" format="$anyfmt"/>};
}
for my $f (@files) {
  my $s = $text{$f};
  for (1 .. 5) { last unless $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $macro{$1} ? $macro{$1} : die "$f: unknown macro $1\n"/ge }
  if ($f =~ m{/values[^/]*/}) {
    $s =~ s/<id(\s[^>]*?)\s*\/>/<item type="id"$1\/>/g;
    $s =~ s/<id(\s[^>]*?)>\s*<\/id>/<item type="id"$1\/>/g;
    $s =~ s/<dimen(\s[^>]*)>([^<]*%)<\/dimen>/<item$1 type="dimen">$2<\/item>/g;
    $s =~ s{(<declare-styleable\b.*?</declare-styleable>)}{ my $b = $1; $b =~ s/(<attr\b[^>]*\/>)/styleable_attr($1)/ge; $b }gse;
  }
  spew($f, $text{$f} = $s) if $s ne slurp($f);
}
# ids that layouts may reference before their @+id definition
# (skipping ids the res dir defines itself: duplicates fail when this dir is aapt's base, the last -S)
my %own = map { my $s = $text{$_}; map { /\btype="id"/ && /\bname="([^"]+)"/ ? ($1 => 1) : () } $s =~ /<item\b[^>]*>/g } @values;
my @ids = grep { !$own{$_} } map { /^int id (\S+) / ? $1 : () } split /\n/, slurp($rtxt);
if (@ids) {
  mkdir "$res/values";
  spew("$res/values/zz_aar_ids.xml", join('', "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n",
    map({ qq{  <item type="id" name="$_"/>\n} } @ids), "</resources>\n"));
}
