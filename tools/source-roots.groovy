// Run by gmavenplus-plugin in 'initialize'. The app's sources are compiled from a copy of
// src/main/java that leaves out the files named in tools/not-built.txt (sources that do not
// compile yet: each change that brings files into the build shortens that list). The stand-ins
// are source roots of their own: stubs/java (outside libraries, compiled with the app) and
// stubs/server, stubs/device (the backend and the EMS device, compiled with the tests).
import java.nio.file.*

def base = project.basedir
def src = new File(base, 'src/main/java').toPath()
def out = new File(project.build.directory, 'built-src').toPath()
new File(out.toString()).deleteDir()
def matchers = new File(base, 'tools/not-built.txt').readLines()*.trim()
        .findAll { it && !it.startsWith('#') }
        .collect { FileSystems.default.getPathMatcher('glob:' + it) }
int kept = 0, left = 0
Files.walk(src).filter { Files.isRegularFile(it) }.each { f ->
    def rel = src.relativize(f)
    if (matchers.any { it.matches(rel) }) { left++; return }
    def t = out.resolve(rel)
    Files.createDirectories(t.parent)
    Files.copy(f, t)
    kept++
}
Files.createDirectories(out)
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.toString())
project.addCompileSourceRoot(new File(base, 'stubs/java').path)
['stubs/server', 'stubs/device'].each { project.addTestCompileSourceRoot(new File(base, it).path) }
log.info("source-roots: ${kept} files built, ${left} left out (tools/not-built.txt)")
